/*
 * Connects FeedbackActivity to its layout. It assigns the seven view fields by id and sends taps
 * on the submit button to onViewClick through a DebouncingOnClickListener, which ignores further
 * taps until the current one has been handled. A missing view makes the lookup throw, naming the
 * field, or naming the method for the button. unbind does nothing, so the fields and the listener
 * stay in place.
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

public class FeedbackActivity_ViewBinding implements Unbinder {
    @UiThread
    public FeedbackActivity_ViewBinding(FeedbackActivity activity, View view) {
        activity.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        activity.editDes = Utils.findRequiredViewAsType(view, R.id.edit_des, "field 'editDes'", EditText.class);
        activity.editPhone = Utils.findRequiredViewAsType(view, R.id.edit_phone, "field 'editPhone'", EditText.class);
        activity.rgAdvice = Utils.findRequiredViewAsType(view, R.id.rg_advice, "field 'rgAdvice'", RadioGroup.class);
        activity.rbAdviceCheck = Utils.findRequiredViewAsType(view, R.id.rb_advice_check, "field 'rbAdviceCheck'", RadioButton.class);
        activity.rbQuestionCheck = Utils.findRequiredViewAsType(view, R.id.rb_question_check, "field 'rbQuestionCheck'", RadioButton.class);
        activity.rbOtherCheck = Utils.findRequiredViewAsType(view, R.id.rb_other_check, "field 'rbOtherCheck'", RadioButton.class);
        // The button is looked up only to attach the listener and gets no field.
        Utils.findRequiredView(view, R.id.btnSubmit, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClick(clickedView);
            }
        });
    }
    @Override public void unbind() {}
}
