package com.lantabex.vot.elem.mine.info;

import java.util.List;

/**
 * huiyuan and zuanshi share ReChgInfo, and either may be null.
 */
public class PaidOutInfo {
    public boolean paypalswitch;
    public String paypalgoldurl;
    public List<ReChgInfo> huiyuan;
    public List<ReChgInfo> zuanshi;

}
