package com.lantabex.vot.elem.main.bs;

import com.jalvavan.framework.base.BaseMVPDialogFragment;

/**
 * 基础dialogFragment
 */
public abstract class BaseDgFr extends BaseMVPDialogFragment {
}
