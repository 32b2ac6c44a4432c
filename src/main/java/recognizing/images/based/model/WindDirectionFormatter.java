package recognizing.images.based.model;

/**
 * 风向格式化
 */
public final class WindDirectionFormatter {

    /**
     * 根据风向角度转换风向
     *
     * @param tmp 风向角度
     * @return 对应的风向名
     */
    public final String format(double tmp) {
        String windYear;
        // The four main directions each cover 60 degrees, ends included. The diagonals cover the
        // 30 degrees between them. For example, 45 gives 东北风, and both 330 and 30 give 北风.
        if (tmp >= 330 || tmp <= 30) {
            windYear = "北风";
        } else if (tmp > 30 && tmp < 60) {
            windYear = "东北风";
        } else if (tmp >= 60 && tmp <= 120) {
            windYear = "东风";
        } else if (tmp > 120 && tmp < 150) {
            windYear = "东南风";
        } else if (tmp >= 150 && tmp <= 210) {
            windYear = "南风";
        } else if (tmp > 210 && tmp < 240) {
            windYear = "西南风";
        } else if (tmp >= 240 && tmp <= 300) {
            windYear = "西风";
        } else {
            // Reached for values between 300 and 330, and also for NaN, because every comparison
            // is false.
            windYear = "西北风";
        }
        return windYear;
    }
}
