/*
 * Screen of several buttons that all open PhotographActivity, plus a back button that closes it.
 * initView is empty because the generated binding wires the clicks.
 */
package recognizing.images.based.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import enavzw.fayqdv.com.lpbsmi.one.R;

import recognizing.images.based.ad.AdActivity;

public class RegActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg;
    }

    @Override
    protected void initView() {

    }

    /**
     * qib1 to qib5 and qib_start share one action; any other id does nothing.
     */
    @OnClick
    public void onClick(View v){
        switch (v.getId()){
            case R.id.qib1:
            case R.id.qib2:
            case R.id.qib3:
            case R.id.qib4:
            case R.id.qib5:
            case R.id.qib_start:
                startActivity(new Intent(activity, PhotographActivity.class));
                break;
            case R.id.qib_back:
                finish();
                break;
        }
    }
}
