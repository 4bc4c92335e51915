package com.sellelor.common.utils.pinyin

import text.pinyin.MappingDict

/**
 * Gives one fixed, toneless reading per character. For several, such as 乘 and 单, it differs from
 * the reading noted beside it.
 */
class GNetPinyinMapDic: MappingDict() {
    private val pinyinMap: MutableMap<String, Array<String>> = LinkedHashMap()

    init {
        addRule('乐', "yue") // yuè
        addRule('乘', "sheng") // chéng
        addRule('乜', "nie") // niè
        addRule('仇', "qiu") // qiú
        addRule('会', "gui") // guì
        addRule('便', "pian") // biàn
        addRule('区', "ou") // qū
        addRule('单', "shan") // dān
        addRule('参', "shen") // cān
        addRule('句', "gou") // jù
        addRule('召', "shao") // zhào
        addRule('员', "yun") // yuán
        addRule('宓', "fu") // fú
        addRule('弗', "fei") // fú
        addRule('折', "she") // zhé
        addRule('曾', "zeng") // zēng
        addRule('朴', "piao") // pō
        addRule('查', "zha") // zhā
        addRule('洗', "xian") // xǐ
        addRule('盖', "ge") // gài
        addRule('祭', "zhai") // zhài
        addRule('种', "chong") // zhǒng
        addRule('秘', "bi") // mì
        addRule('繁', "po") // fán
        addRule('缪', "miao") // miù
        addRule('能', "nai")
        addRule('蕃', "pi")
        addRule('覃', "qin") // qín
        addRule('解', "xie") // jiě
        addRule('谌', "shan") // chén
        addRule('适', "kuo") // kuò
        addRule('都', "du") // dōu
        addRule('难', "ning") // nán
        addRule('黑', "he") // hēi
    }

    private fun addRule(character: Char, pinyin: String) {
        // Keys are one-char strings. Adding the same character again replaces its earlier reading.
        pinyinMap[character.toString()] = arrayOf(pinyin)
    }

    override fun mapping(): Map<String, Array<String>> {
        // Returns the live map, not a copy.
        return pinyinMap
    }
}
