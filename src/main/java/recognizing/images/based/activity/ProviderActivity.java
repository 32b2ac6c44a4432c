/*
 * Looks up ICP filing records for a provider name and shows the first match in a text view. The
 * name comes from the "provider" intent extra at start and from the search box when the search
 * button is tapped. Each of these calls queryIcp, a GET to the icp.url host with the name appended
 * as a query parameter. A 200 reply with a parseable list fills in the result in blue; any other
 * reply shows a red not-filed message. Network errors retry the request, and every query of this
 * activity shares the retryCount field.
 */
package recognizing.images.based.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DisposableObserver;

import enavzw.fayqdv.com.lpbsmi.one.R;

import rxhttp.wrapper.param.RxHttp;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import recognizing.images.based.ad.AdActivity;
import recognizing.images.based.entity.ProviderModel;

public class ProviderActivity extends AdActivity {
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.qib_search)
    QMUIAlphaImageButton qibSearch;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    /**
     * Overwritten in initView and on each search; queryIcp reads it when it builds the URL.
     */
    private String providerName = "";
    /**
     * Starts at 1 and rises once per network error. Errors at counts 1 and 2 each trigger a retry,
     * and the error at count 3 shows the toast, so a query gets two retries. The count is kept
     * across later searches.
     */
    private int retryCount = 1;

    private void queryIcp() {
        showLoading("正在查询");
        // The host comes from the icp.url system property or the default shown. The name is
        // appended as it stands, and type=6 is fixed.
        RxHttp.get(System.getProperty("icp.url", "https://api.leafone.cn") + "/api/icp?type=6&&name=" + providerName)
                .asClass(ProviderModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<ProviderModel>() {
                    @Override
                    public void onNext(ProviderModel model) {
                        dismissLoading();
                        if (model.getCode() == 200) {
                            Map<String, String> data = model.getData();
                            if (data != null) {
                                try {
                                    // Stripping the brackets turns the list into JSON objects;
                                    // the first is shown. An empty list does not parse and ends
                                    // in the failure message below.
                                    String obj = data.get("list").replace("[", "").replace("]", "");
                                    // getString throws JSONException when any of the five keys is
                                    // absent, which also leads to the failure branch.
                                    JSONObject jsonObject = new JSONObject(obj);
                                    result.setText("App名称: " +
                                            jsonObject.getString("serviceName") +
                                            "\n\n" +
                                            "网站备案/许可证号:" +
                                            jsonObject.getString("serviceLicence") +
                                            "\n\n" +
                                            "主办单位名称:" +
                                            jsonObject.getString("unitName") +
                                            "\n\n" +
                                            "审核日期:" +
                                            jsonObject.getString("updateRecordTime") +
                                            "\n\n" +
                                            "主办单位性质:" +
                                            jsonObject.getString("natureName")
                                    );
                                    result.setTextColor(Color.parseColor("#2E00E5"));
                                    // Returning here skips the failure text below, so only this
                                    // path leaves the blue result.
                                    return;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        // Reached for a non-200 code, for null data or for a list that does not
                        // parse.
                        showToast("查询失败，请稍候再试");
                        result.setText("App未备案/备案号填写错误");
                        result.setTextColor(Color.parseColor("#FF0606"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoading();
                        // Each retry calls queryIcp again, which shows the loading indicator
                        // again; this call only hides the one from the attempt that failed.
                        if (retryCount > 2) {
                            showToast("查询失败，请稍候再试");
                        } else {
                            retryCount++;
                            queryIcp();
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoading();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_provider;
    }

    @Override
    protected void initView() {
        // The extra seeds both the search box and the first query, which runs right away.
        providerName = getIntent().getStringExtra("provider");
        search.setText(providerName);
        topBar.setTitle("备案查询");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
        qibSearch.setOnClickListener(this::onSearchClicked);
        queryIcp();
    }

    private void onSearchClicked(View v) {
        // The trimmed text from the box replaces the name; an empty box still sends a query.
        providerName = search.getText().toString().trim();
        queryIcp();
    }

    private void onBackClicked(View v) {
        finish();
    }
}
