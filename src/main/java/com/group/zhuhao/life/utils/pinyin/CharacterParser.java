/*
 * One instance is created when the class loads, and getInstance always returns it.
 */
package com.group.zhuhao.life.utils.pinyin;

/**
 * 汉字转拼音解析器（单例）；转换本身见 PinYinUtils。
 */
public class CharacterParser {

    private static CharacterParser characterParser = new CharacterParser();

    private CharacterParser() {
    }

    public static CharacterParser getInstance() {
        return characterParser;
    }
}
