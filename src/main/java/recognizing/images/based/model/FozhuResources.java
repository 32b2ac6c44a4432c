package recognizing.images.based.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import enavzw.fayqdv.com.lpbsmi.one.R;

/**
 * Pictures of the beads screen. The settings store keeps positions in these lists
 * ("stylefozhu", "skinfozhu"), so their order must not change.
 */
public class FozhuResources {

    public static Integer[] styles = new Integer[]{
            R.mipmap.fozhu_style1, R.mipmap.fozhu_style2, R.mipmap.fozhu_style3, R.mipmap.fozhu_style4
    };

    public static List<Integer> skins = Arrays.asList(
            R.mipmap.fozhu_skin1, R.mipmap.fozhu_skin2, R.mipmap.fozhu_skin3, R.mipmap.fozhu_skin4,
            R.mipmap.fozhu_skin5, R.mipmap.fozhu_skin6, R.mipmap.fozhu_skin7, R.mipmap.fozhu_skin8
    );

    /**
     * One bead icon per style, in a list of its own (an adapter takes it as its data).
     */
    public static List<Integer> getIcons() {
        return new ArrayList<>(Arrays.asList(styles));
    }
}
