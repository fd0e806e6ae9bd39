/*
 * Declares no methods and only marks the types that implement it, such as GiftInfo.
 */
package com.lantabex.vot.elem.cht.info;

public interface KeyboardInfo {
}
