/*
 * Maps a wind angle in degrees to one of eight Chinese direction names. North, east, south and
 * west each cover 60 degrees, and the four bands between them cover 30 degrees each.
 */
package recognizing.images.based.model;

/**
 * 风向格式化
 */
public final class WindDirectionFormatter {

    /**
     * 根据风向角度转换风向
     *
     * @param degrees 风向角度
     * @return 对应的风向名
     */
    public final String format(double degrees) {
        String direction;
        // Boundary values belong to the 60-degree bands, so 30 is north and 60 is east, while 45
        // is northeast. Angles outside 0–360, such as -10 or 400, pass this first test and count
        // as north, and NaN fails every test and falls to the last name.
        if (degrees >= 330 || degrees <= 30) {
            direction = "北风";
        } else if (degrees > 30 && degrees < 60) {
            direction = "东北风";
        } else if (degrees >= 60 && degrees <= 120) {
            direction = "东风";
        } else if (degrees > 120 && degrees < 150) {
            direction = "东南风";
        } else if (degrees >= 150 && degrees <= 210) {
            direction = "南风";
        } else if (degrees > 210 && degrees < 240) {
            direction = "西南风";
        } else if (degrees >= 240 && degrees <= 300) {
            direction = "西风";
        } else {
            direction = "西北风";
        }
        return direction;
    }
}
