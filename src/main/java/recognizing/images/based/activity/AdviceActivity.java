/*
 * Feedback form with two radio choices, a description field, a contact field and a submit button.
 * On submit, the input passes as long as either field contains something other than whitespace. It
 * shows a toast in both cases, and the screen closes only when the input passes.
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

public class AdviceActivity extends AdActivity {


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

    private void onCloseClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_advice;
    }

    @Override
    protected void init() {
        // Title shown in white.
        topBar.setTitle("意见反馈").setTextColor(Color.WHITE);
        topBar.addLeftBackImageButton().setOnClickListener(this::onCloseClick);
        rgAdvice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // btn stays null for any id other than the two buttons, for example -1 when the
                // group's selection is cleared, and the method then returns without doing
                // anything.
                RadioButton btn = null;
                switch (checkedId) {
                    case R.id.rb_advice_check:
                        btn = rbAdviceCheck;
                        break;
                    case R.id.rb_question_check:
                        btn = rbQuestionCheck;
                        break;
                }
                if (btn == null) return;
                btn.setChecked(true);
            }
        });
    }

    @OnClick(R.id.btnSubmit)
    public void onViewClick(View view) {
        // The id check only lets the submit button through, even though the binding attaches this
        // handler only to that button.
        if (view.getId() == R.id.btnSubmit) {
            String des = editDes.getText().toString();
            String phone = editPhone.getText().toString();
            // Whitespace is trimmed before the check. Example: a description of "   " and an empty
            // contact both trim to "", so the warning toast shows and the screen stays open. A
            // description of "x" with an empty contact passes and finishes the screen.
            if (des.trim().isEmpty() && phone.trim().isEmpty()) {
                Toast.makeText(context, "未输入反馈建议及联系方式", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "反馈已提交", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }
}
