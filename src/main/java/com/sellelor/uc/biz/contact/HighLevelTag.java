/*
 * Describes a tag with its list of allowed values, where each value points back to its tag. Both
 * tags and values compare by their numeric id only.
 */
package com.sellelor.uc.biz.contact;

import java.io.Serializable;
import java.util.List;

public class HighLevelTag implements Serializable {

    /**
     * @description 标签id
     */
    public int tagId;

    /**
     * @description 标签描述
     */
    public String description;

    /**
     * @description 标签名
     */
    public String name;

    /**
     * @description 标签值
     */
    public List<Value> values;

    public String codeName;

    /**
     * An inner (non-static) class, so each Value needs an enclosing HighLevelTag instance to be
     * created.
     */
    public class Value implements Serializable {
        /**
         * @description 标签值id
         */
        public int valueId;

        /**
         * @description 标签值描述
         */
        public String name;

        /**
         * @description 标签
         */
        public HighLevelTag tag;

        @Override
        public boolean equals(Object o) {
            // Equality ignores name and tag, so two values with the same valueId from different
            // tags are equal.
            return o instanceof Value && valueId == ((Value) o).valueId;
        }

        @Override
        public int hashCode() {
            return 31 + valueId;
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HighLevelTag && tagId == ((HighLevelTag)o).tagId;
    }

    @Override
    public int hashCode() {
        return 31 + tagId;
    }
}
