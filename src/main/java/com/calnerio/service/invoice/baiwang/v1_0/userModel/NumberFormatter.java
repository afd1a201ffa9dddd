package com.calnerio.service.invoice.baiwang.v1_0.userModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 数值格式化工具类
 *
 */

public final class NumberFormatter {

    private DecimalFormat mTaxPriceFormat;   //含税单价格式化，保留3位小数
    private DecimalFormat mTaxRateFormat;    //税率格式化，最多支持6位小数
    private DecimalFormat mAmountFormat;     //货品总金额格式化，保留2位小数
    private DecimalFormat mQuantityFormat;   //商品量最多保留6位小数
    private DecimalFormat mDiscountFormat;   //折扣格式化，最多保留3位小数
    private DecimalFormat mDecimalFormat;    //浮点数据格式化，小数点后多达13位
    private DecimalFormat mLengthFormat;     //按最大小数位数格式化

    private StringBuilder mPatternBuilder;

    public NumberFormatter() {
        // All patterns use the default locale's symbols, so the decimal separator may not be a
        // dot. "0.00#" keeps 2 or 3 fraction digits: 1.5 gives "1.50" and 1.23456 gives "1.235".
        mTaxPriceFormat = new DecimalFormat("0.00#");
        // At most 6 fraction digits with no trailing zeros, so 5 gives "5".
        mTaxRateFormat = new DecimalFormat("0.######");
        // Exactly two fraction digits: 3 gives "3.00" and 1.234 gives "1.23".
        mAmountFormat = new DecimalFormat("0.00");
        // There is no forced integer digit, so 0.5 gives ".5".
        mQuantityFormat = new DecimalFormat("#.######");
        // 0.8 gives "0.8" and 0.95 gives "0.95".
        mDiscountFormat = new DecimalFormat("0.###");
        // Keeps between 2 and 11 fraction digits, so 1 gives "1.00".
        mDecimalFormat = new DecimalFormat("0.00#########");
        // The locale's default pattern without grouping, so 1234.5 gives "1234.5": prices and
        // quantities are sent as numbers.
        mLengthFormat = new DecimalFormat();
        mLengthFormat.setGroupingUsed(false);
        mPatternBuilder = new StringBuilder();
    }

    private static NumberFormatter sInstance = null;

    /**
     * Creates one shared instance lazily on the first call.
     */
    public static NumberFormatter getInstance() {
        if (sInstance == null) {
            sInstance = new NumberFormatter();
        }
        return sInstance;
    }

    /**
     * 金额计算时使用的格式化，最多保留13位小数
     *
     * @param maxLength 小于1时返回空字符串
     */
    public String formatWithLength(Object value, int maxLength) {
        // Any maxLength of 1 or more formats with the ungrouped default pattern and at most
        // maxLength fraction digits.
        if (maxLength < 1) {
            return "";
        }

        mLengthFormat.setMaximumFractionDigits(maxLength);
        return mLengthFormat.format(value);
    }

    /**
     * 金额计算时使用的格式化
     *
     * @param value 金额
     * @return 金额
     */
    public String formatPrice(Object value) {
        // Produces the same text as formatQuantity and formatNumber.
        return formatWithLength(value, 13);
    }

    /**
     * 含税单价格式化，保留3位小数
     *
     * @param value 含税单价
     * @return 含税单价
     */
    public String formatTaxPrice(Object value) {
        return mTaxPriceFormat.format(value);
    }

    /**
     * 税率格式化,最多支持6位小数
     *
     * @param value 税率
     * @return 税率
     */
    public String formatTaxRate(Object value) {
        return mTaxRateFormat.format(value);
    }

    /**
     * 折扣格式化，最多保留3位小数
     *
     * @param value 折扣
     * @return 折扣
     */
    public String formatDiscount(Object value) {
        return mDiscountFormat.format(value);
    }

    /**
     * 货品总金额格式化，保留2位小数
     *
     * @param value 货品总金额
     * @return 货品总金额
     */
    public String formatAmount(Object value) {
        return mAmountFormat.format(value);
    }

    /**
     * 商品数量格式化
     *
     * @param value 货品数量
     * @return 货品数量
     */
    public String formatQuantity(Object value) {
        return formatWithLength(value, 13);
    }

    /**
     * 浮点数据格式化，小数点后多达13位
     *
     * @param value 浮点数值
     * @return 浮点数值
     */
    public String formatDecimal(Object value) {
        return mDecimalFormat.format(value);
    }

    /**
     * 格式化数值
     *
     * @param value 数值
     * @return  格式化后的数值（字符串类型）
     */
    public String formatNumber(Object value) {
        return formatWithLength(value, 13);
    }

    /*-------------------------------------------------数值转换方法-----------------------------------------------------------*/

    /**
     * 将字符串转换为浮点数
     *
     * @param text 浮点数型数值字符串
     * @return 空或异常字符串（如 "-" "+"）时为0.0F
     */
    public static float parseFloat(String text) {
        // Null, empty or a lone sign returns 0 without an exception. Other unparsable text prints
        // a stack trace and also returns 0, so a result of 0 cannot tell bad input from a real
        // zero.
        if (isEmptyNumber(text)) {
            return 0.0F;
        }
        try {
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0.0F;
    }

    /**
     * 将字符串转换为双精度浮点数
     *
     * @param text 浮点数型数值字符串
     * @return 空或异常字符串（如 "-" "+"）时为0.0
     */
    public static double parseDouble(String text) {
        if (isEmptyNumber(text)) {
            return 0.0d;
        }
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0.0d;
    }

    /**
     * 将字符串转换为整数类型
     *
     * @param text 整数类型数值字符串
     * @return 0 as error.
     */
    public static int parseInt(String text) {
        if (isEmptyNumber(text)) {
            return 0;
        }
        try {
            // Unlike Float and Double parsing, surrounding spaces are not trimmed, so " 5" returns
            // 0. Values beyond the int range, such as "3000000000", also return 0.
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 将字符串转换为长整型
     *
     * @param text 整型数值字符串
     * @return 0L as error.
     */
    public static long parseLong(String text) {
        if (isEmptyNumber(text)) {
            return 0L;
        }
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0L;
    }

    private static boolean isEmptyNumber(String text) {
        // Only an exact "-" or "+" counts as empty, so " " or "-." still reaches the parser and
        // fails there.
        return text == null || text.isEmpty() || "-".equals(text) || "+".equals(text);
    }


    /**
     * 创建高精度对象
     *
     * @param text 数值字符串
     * @return 空或异常字符串时为BigDecimal.ZERO
     */
    public static BigDecimal parseBigDecimal(String text) {
        if (isEmptyNumber(text)) {
            return BigDecimal.ZERO;
        }
        try {
            // BigDecimal rejects surrounding whitespace, so " 1" yields ZERO.
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return BigDecimal.ZERO;
    }

}
