/*
 * Sort key for Chinese names: the constructor swaps some leading characters for others, then turns
 * the result into upper-case pinyin through PinyinUtil, and keys compare by that pinyin string
 * alone.
 */
package pinyin;

public class PinyinSortKey implements Comparable<PinyinSortKey> {
    public String name, pinyin;

    public PinyinSortKey(String n) {
        name = n;
        // Only the first character is examined; an empty name makes substring throw
        // StringIndexOutOfBoundsException.
        String f = n.substring(0, 1);
        // A matching first character is replaced only in the local copy n, so name keeps the text
        // as given while pinyin is built from the swapped text; any other first character passes
        // through unchanged.
        switch (f) {
            case "单":
                n = "善" + n.substring(1);
                break;
            case "重":
                n = "崇" + n.substring(1);
                break;
            case "曾":
                n = "增" + n.substring(1);
                break;
            case "长":
                n = "常" + n.substring(1);
                break;
            case "沈":
                n = "神" + n.substring(1);
                break;
            case "厦":
                n = "下" + n.substring(1);
                break;
            case "埔":
                n = "铺" + n.substring(1);
                break;
        }
        pinyin = PinyinUtil.toPinyin(n).toUpperCase();
    }

    @Override
    public int compareTo(PinyinSortKey o) {
        // Ordering is plain String comparison of the upper-cased pinyin, so two names with the
        // same pinyin compare as equal.
        return pinyin.compareTo(o.pinyin);
    }
}
