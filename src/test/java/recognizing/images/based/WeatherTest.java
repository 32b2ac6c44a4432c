/*
 * Checks the weather, thermometer and flashlight screens and the helpers behind them.
 * WeatherActivity and TempActivity share the "weather_radar" preferences, where weather_city and
 * weather_city_num hold the chosen city; each screen reads them when built and writes the code
 * back after a pick in the address picker, which pick() drives one list dialog at a time. The
 * later tests call WindDirectionFormatter, WeatherUtils and CityCodeUtils directly and pin their
 * boundaries and lookups.
 */
package recognizing.images.based;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import enavzw.fayqdv.com.lpbsmi.one.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import recognizing.images.based.activity.FlashlightActivity;
import recognizing.images.based.activity.TempActivity;
import recognizing.images.based.activity.WeatherActivity;
import recognizing.images.based.adapter.DateWeatherAdapter;
import recognizing.images.based.adapter.HourWeatherAdapter;
import recognizing.images.based.ad.AdConfig;
import recognizing.images.based.entity.JwtModel;
import recognizing.images.based.entity.JwxsModel;
import recognizing.images.based.model.CityCodeUtils;
import recognizing.images.based.model.WeatherUtils;
import recognizing.images.based.model.WindDirectionFormatter;
import standin.StandIns;

/** Flashlight, weather, thermometer, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Before
    public void setUp() throws Exception {
        AdConfig.closeAd = true;
        StandIns.startAll();
    }

    private static SharedPreferences radar() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("weather_radar", 0);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Chooses an entry of the AddressPicker's current list dialog. */
    private static void pick(String entry) {
        // The picker's current step is always the latest dialog; each entry equal to the name is
        // clicked, and a name not in the list clicks nothing and fails only later.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (entry.equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
        Host.waitFor(() -> true);
    }

    @Test
    public void weatherShowsSavedCityAndPickedCity() {
        // The city must be saved before the activity is built, since that is when it is read; this
        // code is the one cityCodeLookup expects for 广州.
        radar().edit().putString("weather_city", "广州").putString("weather_city_num", "101280101").commit();
        Activity activity = Robolectric.buildActivity(WeatherActivity.class).setup().get();
        RecyclerView daily = activity.findViewById(R.id.date_weather);
        Host.waitFor(() -> daily.getChildCount() > 0);
        assertEquals("广州", text(activity, R.id.tv_title));
        assertEquals("27", text(activity, R.id.tv_temp));
        assertEquals("雷阵雨", text(activity, R.id.tv_tq));
        assertEquals("1006", text(activity, R.id.tv_qy));
        assertEquals("80%", text(activity, R.id.tv_sd));
        assertEquals("南风9.0km/h", text(activity, R.id.tv_fk));
        Calendar now = Calendar.getInstance();
        List<JwxsModel> hours = ((HourWeatherAdapter) ((RecyclerView) activity.findViewById(R.id.day5)).getAdapter()).getData();
        assertEquals(5, hours.size());
        // The second hourly entry is the next whole hour, wrapping at midnight: at 23:xx, (23 + 1)
        // % 24 = 0 gives "00:00".
        assertEquals(String.format("%02d:00 28", (now.get(Calendar.HOUR_OF_DAY) + 1) % 24), hours.get(1).getTime() + " " + hours.get(1).getWd());
        assertEquals(R.mipmap.weather_icon02, hours.get(1).getIcnum());
        List<JwtModel> days = ((DateWeatherAdapter) daily.getAdapter()).getData();
        // now is moved one day ahead so that %tm/%<td formats tomorrow's two-digit month and day,
        // %<td reusing the same argument.
        now.add(Calendar.DAY_OF_MONTH, 1);
        assertEquals(6, days.size());
        assertEquals("今天 31/24 " + String.format("%tm/%<td", now),
                days.get(0).getTimeweek() + " " + days.get(0).getZgwd() + "/" + days.get(0).getZdwd() + " " + days.get(1).getTimedate());
        assertEquals(R.mipmap.weather_icon04, days.get(3).getIcnum());
        daily.setItemAnimator(null); // the first row's holder reused for the last row
        // Moves the data and tells the adapter, so the reused holder is bound again at position 5.
        days.add(days.remove(0));
        daily.getAdapter().notifyItemMoved(0, 5);
        daily.getAdapter().notifyItemChanged(5);
        // Waits for the pending layout to finish, after which position 5 has a bound holder to
        // inspect.
        Host.waitFor(() -> !daily.isLayoutRequested());
        assertTrue(daily.findViewHolderForAdapterPosition(5).itemView.getBackground() instanceof ColorDrawable);

        // Tapping the title opens the picker: the province list first, then that province's
        // cities.
        activity.findViewById(R.id.tv_title).performClick();
        pick("浙江省");
        pick("杭州市");
        Host.waitFor(() -> "15".equals(text(activity, R.id.tv_temp)));
        assertEquals("杭州市", text(activity, R.id.tv_title));
        assertEquals("阴", text(activity, R.id.tv_tq));
        // The picked city's code is stored, so the next weather screen opens on it.
        assertEquals("101210101", radar().getString("weather_city_num", null));
    }

    @Test
    public void thermometerShowsSavedCityPickedCityAndError() {
        // No city is saved in this test, so the screen shows what it loads without one.
        Activity activity = Robolectric.buildActivity(TempActivity.class).setup().get();
        Host.waitFor(() -> text(activity, R.id.tv_wd).length() > 0);
        assertEquals("12℃ 35% 14.4km/h", text(activity, R.id.tv_wd) + " " + text(activity, R.id.tv_sd)
                + " " + text(activity, R.id.tv_sfd));

        activity.findViewById(R.id.tv_location).performClick();
        pick("四川省");
        pick("成都市");
        Host.waitFor(() -> "9℃".equals(text(activity, R.id.tv_wd)));
        assertEquals("成都市", text(activity, R.id.tv_location));
        assertEquals("101270101", radar().getString("weather_city_num", null));

        // An unknown code in the shared preferences makes a freshly built screen toast its query
        // error.
        radar().edit().putString("weather_city_num", "101999999").commit();
        Robolectric.buildActivity(TempActivity.class).setup();
        Host.waitFor(() -> "天气查询错误！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void flashlightAsksPermissionThenTurnsTorchOn() {
        Activity activity = Robolectric.buildActivity(FlashlightActivity.class).setup().get();
        ImageView icon = activity.findViewById(R.id.iv_flashlight);
        // Without the permission the first tap only shows the explanation dialog.
        icon.performClick();
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("相机权限说明:用于手电筒功能调取相机闪光灯"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // After the grant the same tap switches the icon and puts the camera in torch mode.
        icon.performClick();
        Host.waitFor(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == R.mipmap.ic_flashlight_on);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, Camera.open().getParameters().getFlashMode());
    }

    @Test
    public void windDirectionBoundaries() {
        // Each boundary value goes to the cardinal direction: 30 gives 北风 while 30.5 gives 东北风, so
        // the diagonal names cover only the open ranges 30 to 60, 120 to 150, 210 to 240 and 300
        // to 330; NaN is expected to give 西北风.
        double[] degrees = {30, 30.5, 60, 120, 135, 150, 210, 225, 240, 300, 315, 330, Double.NaN};
        List<String> names = new ArrayList<>();
        for (double d : degrees) names.add(new WindDirectionFormatter().format(d));
        assertEquals("北风 东北风 东风 东风 东南风 南风 南风 西南风 西风 西风 西北风 北风 西北风", String.join(" ", names));
    }

    @Test
    public void weatherUtilsPeriodsCityNamesAndIcons() {
        StringBuilder periods = new StringBuilder();
        // Pairs of hours pin each boundary: the expected string changes at 6, 9, 11, 13 and 18,
        // and 5 is still 凌晨.
        for (int hour : new int[]{5, 6, 8, 9, 10, 11, 12, 13, 17, 18, 23}) periods.append(WeatherUtils.getPeriod(hour));
        assertEquals("凌晨早上早上上午上午中午中午下午下午晚上晚上", periods.toString());
        // A trailing 市 or 省 is dropped from the name.
        assertEquals("北京 广东", WeatherUtils.getCityName("北京市") + " " + WeatherUtils.getCityName("广东省"));

        assertEquals(R.mipmap.weather_icon03, WeatherUtils.getWeatherIcon(14));
    }

    @Test
    public void cityCodeLookup() {
        assertEquals("101280101", CityCodeUtils.getCityCode("广州市"));
        // The lookup takes a name with or without 市, and a city it does not list gives null.
        assertEquals("101280101", CityCodeUtils.getCityCode("广州"));
        assertNull(CityCodeUtils.getCityCode("拉萨市"));
    }
}
