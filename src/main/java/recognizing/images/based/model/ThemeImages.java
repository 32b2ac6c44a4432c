package recognizing.images.based.model;

import java.util.Arrays;
import java.util.List;

import enavzw.fayqdv.com.lpbsmi.one.R;

/**
 * Pictures of the three style grids of SetingActivity. The store "Seting" keeps the chosen
 * style and a position in its list.
 */
public class ThemeImages {

    public static List<Integer> style1() {
        return Arrays.asList(R.mipmap.theme1_1, R.mipmap.theme1_2, R.mipmap.theme1_3,
                R.mipmap.theme1_4, R.mipmap.theme1_5, R.mipmap.theme1_6);
    }

    public static List<Integer> style2() {
        return Arrays.asList(R.mipmap.theme2_1, R.mipmap.theme2_2, R.mipmap.theme2_3,
                R.mipmap.theme2_4, R.mipmap.theme2_5, R.mipmap.theme2_6);
    }

    public static List<Integer> style3() {
        return Arrays.asList(R.mipmap.theme3_1, R.mipmap.theme3_2, R.mipmap.theme3_3,
                R.mipmap.theme3_4, R.mipmap.theme3_5, R.mipmap.theme3_6);
    }
}
