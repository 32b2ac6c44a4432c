/*
 * Connects AdviceActivity to its layout. It assigns the six view fields by id, then attaches a
 * listener to the submit button that forwards clicks to onViewClick. The listener is a
 * DebouncingOnClickListener, which ignores further clicks until the current one has been handled,
 * so a quick double tap calls onViewClick once.
 */
package recognizing.images.based.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import enavzw.fayqdv.com.lpbsmi.one.R;

public class AdviceActivity_ViewBinding implements Unbinder {
    @UiThread
    public AdviceActivity_ViewBinding(AdviceActivity activity, View view) {
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        activity.editDes = Utils.findRequiredViewAsType(view, R.id.edit_des, "field 'editDes'", EditText.class);
        activity.editPhone = Utils.findRequiredViewAsType(view, R.id.edit_phone, "field 'editPhone'", EditText.class);
        activity.rgAdvice = Utils.findRequiredViewAsType(view, R.id.rg_advice, "field 'rgAdvice'", RadioGroup.class);
        activity.rbAdviceCheck = Utils.findRequiredViewAsType(view, R.id.rb_advice_check, "field 'rbAdviceCheck'", RadioButton.class);
        activity.rbQuestionCheck = Utils.findRequiredViewAsType(view, R.id.rb_question_check, "field 'rbQuestionCheck'", RadioButton.class);
        // The submit button has no field of its own. It is looked up only to attach the listener,
        // and the quoted method name is what the error message shows if the button is missing.
        Utils.findRequiredView(view, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClick(clickedView);
            }
        });
    }
    /**
     * unbind does nothing, so the fields and the click listener stay in place.
     */
    @Override public void unbind() {}
}
