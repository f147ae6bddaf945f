package net.galtenex.gongwucang.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic for prices.
 */
public class Arith {

    /** v1 × v2, computed on the decimal texts of both, so 0.1 × 3 gives 0.3. */
    public static double mul(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    private Arith() {
    }
}
