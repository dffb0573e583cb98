package cn.soldemex.pay.alipay;

/**
 * Stand-in for the result of the maker's Alipay payment module, which can't be had here.
 */
public class PayResult {
    private final String memo;

    public PayResult(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return memo;
    }
}
