package com.lantabex.vot.elem.mine.info;

import java.util.List;

/**
 * huiyuan and zuanshi share RechargeInfo, and either may be null.
 */
public class PaidOutInfo {
    public boolean paypalswitch;
    public String paypalgoldurl;
    public List<RechargeInfo> huiyuan;
    public List<RechargeInfo> zuanshi;

}
