package com.lantabex.vot.ut;

import com.spreada.utils.chinese.ZHConverter;

import java.util.Locale;

public class ConvertLanguageUtil {

    /**
     * Created on the first getInstance call.
     */
    private static ConvertLanguageUtil mInstance ;

    public static ConvertLanguageUtil getInstance(){
        if (mInstance==null){
            synchronized (ConvertLanguageUtil.class){
                if (mInstance==null){
                    mInstance = new ConvertLanguageUtil();
                }
            }
        }
        return mInstance;
    }

    /**
     * 转繁体
     */
    public String changeComplex(String text){
        // On a conversion failure the result is an empty string, not the input text.
        try {
            //繁体
            String traditional = ZHConverter.convert(text, ZHConverter.TRADITIONAL);
            return traditional;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 转简体
     */
    public String changeFamiliar(String text){
        // Same fallback: a failure returns "" rather than the original text.
        try {
            //简体
            String simplified = ZHConverter.convert(text, ZHConverter.SIMPLIFIED);
            return simplified;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取系统语言
     * 1简体，2繁体，3其他语言
     */
    public int getLanguage(){
        int r = 1;
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // Only country "CN" counts as simplified. Any other Chinese locale, including one with an
        // empty country, maps to 2.
        if (language.endsWith("zh")){
            //中文
            if (country.endsWith("CN")){
                //简体
                r = 1;
            }else {
                //繁体
                r = 2;
            }

        }else {
            // Non-Chinese locales get 3, and transitionContent leaves their text unchanged.
            r = 3;
        }
        return r;
    }

    /**
     * 按系统语言转换文本
     */
    public String transitionContent(String text) {
        int language = getLanguage();
        if (language==1){
            //简体
             return changeFamiliar(text);
        }else if (language==2){
            //繁体
            return changeComplex(text);
        }else {
            return text;
        }
    }
}
