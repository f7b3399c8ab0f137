/*
 * Orders members by their sort key. Keys that start with an ASCII letter come before all others,
 * including null and empty keys, and each group is sorted ignoring case.
 */
package com.group.zhuhao.life.utils.pinyin;

import com.group.zhuhao.life.bean.MemberBean;

import java.util.Comparator;

/**
 * 按拼音（MemberBean.sort）排序，不以字母开头的排在最后
 */
public class PinyinComparator implements Comparator<MemberBean> {

    @Override
    public int compare(MemberBean o1, MemberBean o2) {
        String s1 = o1.sort == null ? "" : o1.sort;
        String s2 = o2.sort == null ? "" : o2.sort;
        boolean l1 = s1.length() > 0 && isLetter(s1.charAt(0));
        boolean l2 = s2.length() > 0 && isLetter(s2.charAt(0));
        if (l1 != l2) {
            // For example "abc" against "#1" gives -1, so "abc" comes first.
            return l1 ? -1 : 1;
        }
        return s1.compareToIgnoreCase(s2);
    }

    private boolean isLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }
}
