package com.rennorio.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class FloatDecimalUtil {

    public static String changeToTwoDecimal(String decimal) {
        //使用0.00不足位补0，#.##仅保留有效位
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        // Non-numeric or null input throws. A double keeps the cents of amounts in the millions.
        double value = Double.valueOf(decimal);

        return decimalFormat.format(value);
    }

    public static String formatTwoDecimal(String decimal) {
        // String.format uses the default locale, so the decimal separator can differ by device.
        return String.format("%.2f", Double.valueOf(decimal));
    }

    //四舍五入保留两位小数
    public static String BigDecimalTwoDecimal(String decimal) {
        BigDecimal b = new BigDecimal(decimal);
        BigDecimal c = b.setScale(2, BigDecimal.ROUND_HALF_UP);
        // doubleValue drops trailing zeros. "1.005" gives "1.01", but "2.5" stays "2.5", not
        // "2.50".
        return String.valueOf(c.doubleValue());
    }
}
