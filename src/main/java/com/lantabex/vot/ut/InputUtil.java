/*
 * Builds InputFilters that cap text length by a weighted count and show a toast when input reaches
 * or overruns the cap. Characters with a code below 128 count as 1, and all other characters count
 * as 2. The two convenience overloads supply a default limit of 7 or a default tip string from
 * resources.
 */
package com.lantabex.vot.ut;

import android.text.InputFilter;
import android.text.Spanned;

import com.jalvavan.util.ContextUtils;
import com.jalvavan.util.ToastUtils;
import com.lantabex.vot.R;

public class InputUtil {

    public static InputFilter getFilter(String tip) {
        return getFilter(7, tip);
    }
    public static InputFilter getFilter(int len) {
        return getFilter(len, ContextUtils.getContext().getString(R.string.inpurt_length_long_tip));
    }

    public static InputFilter getFilter(int len, String tip) {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                int destCount = 0; //原内容字符数
                int destIndex;
                // Counts the existing text only until the weighted total passes len, so destIndex
                // ends one character after the point where the limit was crossed.
                for (destIndex = 0; destIndex < dest.length() && destCount <= len; destIndex++) {
                    destCount = destCount + (dest.charAt(destIndex) < 128 ? 1 : 2); //单字节字符长度为1  ，汉字为2
                }
                if (destCount > len) { //如原内容已超出长度，不可以输入
                    // When the existing text already exceeds len, the inserted replacement is dest
                    // up to just before that crossing character. For example, with len 2 and dest
                    // "abc", the count reaches 3 at destIndex 3, and "ab" is returned.
                    return dest.subSequence(0, destIndex - 1);
                } else {
                    int sourceCount = 0; // 新输入的字符数
                    int sourceIndex;
                    // The character that pushes the total past len is still counted, and it is
                    // then dropped by the decrement below.
                    for (sourceIndex = 0; sourceIndex < source.length() && (sourceCount + destCount) <= len; sourceIndex++) {
                        sourceCount = sourceCount + (source.charAt(sourceIndex) < 128 ? 1 : 2);
                    }
                    if ((sourceCount + destCount) > len) {
                        sourceIndex--;
                    }
                    // Shows a toast and returns empty text when not even the first new character
                    // fits. For example, with len 7, 6 ASCII characters in dest and source "中",
                    // the total is 8, sourceIndex drops to 0, and "" is returned.
                    if ((sourceCount + destCount) > len && sourceIndex == 0) {//输入字符大于多余字符的空间报错

                        ToastUtils.showShortMessage(tip);
                    } else if ((sourceCount + destCount) == len) {//达到长度上限时提示
                        ToastUtils.showShortMessage(tip);
                    }


                    return source.subSequence(0, sourceIndex);
                }
            }
        };
    }

}
