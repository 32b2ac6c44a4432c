/*
 * Feedback form with three radio choices, a description field, a contact field and a submit
 * button, with the close button on the right of a black-titled top bar. Submitting checks only
 * that at least one of the two fields has non-whitespace text. A toast shows either way, and the
 * screen closes only when the check passes.
 */
package recognizing.images.based.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import enavzw.fayqdv.com.lpbsmi.one.R;

import recognizing.images.based.ad.AdActivity;

public class FeedbackActivity extends AdActivity {


    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.edit_des)
    EditText editDes;
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.rg_advice)
    RadioGroup rgAdvice;
    @BindView(R.id.rb_advice_check)
    RadioButton rbAdviceCheck;
    @BindView(R.id.rb_question_check)
    RadioButton rbQuestionCheck;
    @BindView(R.id.rb_other_check)
    RadioButton rbOtherCheck;

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void init() {
        topBar.setTitle("分享您的反馈").setTextColor(Color.BLACK);
        // The close control is a right-side image button with its own id, not a left back button.
        topBar.addRightImageButton(R.mipmap.back_black, R.id.top_bar_right_image).setOnClickListener(this::onCloseClick);
        // Every selection change is passed on to selectRadio.
        rgAdvice.setOnCheckedChangeListener((group, checkedId) -> selectRadio(group, checkedId));
    }

    private void selectRadio(RadioGroup group, int checkedId) {
        RadioButton btn = null;
        // Any id other than the three buttons, for example -1 when the group is cleared, leaves
        // btn null and returns early.
        switch (checkedId) {
            case R.id.rb_advice_check:
                btn = rbAdviceCheck;
                break;
            case R.id.rb_question_check:
                btn = rbQuestionCheck;
                break;
            case R.id.rb_other_check:
                btn = rbOtherCheck;
                break;
        }
        if (btn == null) return;
        btn.setChecked(true);
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        if (view.getId() == R.id.btnSubmit) {
            String des = editDes.getText().toString();
            String phone = editPhone.getText().toString();
            // Example: a contact of "  " and an empty description both trim to "", so the warning
            // toast shows and the screen stays open. A contact of "123" alone is enough to submit
            // and close.
            if (des.trim().isEmpty() && phone.trim().isEmpty()) {
                Toast.makeText(context, "未输入评价及联系方式", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "已提交", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
