/*
 * Holds paging codes and stateless helpers that format and parse dates, build a random
 * four-character code, format durations, compute an age and read birth date, age and sex from a
 * 15- or 18-digit identity number. Each helper creates its own SimpleDateFormat per call, so no
 * formatter is shared between threads. The parsing helpers pass ParsePosition(0), which returns
 * null instead of throwing on unparseable text.
 */
package com.melvora.mariner.presentation.utils.util

import java.security.SecureRandom
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

object Constant {


    val LOAD_MORE_BEFORE = 0
    val LOAD_MORE_HIDDEN = -1
    val LOAD_MORE = 1
    val LOAD_MORE_COMPLETE = 2
    //每页的数量
    val PAGE_SIZE = 10
    /**
     * 时间转换格式
     */
    fun dateTransverter(date: Date): String {
        // Without an explicit locale, the default locale's symbols are used.
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val s = df.format(date)
        val fenge = s.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Splitting at the single space yields "yyyy-MM-dd" and "HH:mm:ss", which are rejoined as
        // "yyyy-MM-dd+HH:mm:ss".
        return fenge[0] + "+" + fenge[1]
    }
    /**
     * 时间转换格式
     */
    fun dateDateTransverter(date: Date): String? {
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
        return df.format(date)
    }
    /**
     * 时间转换格式
     */
    fun yearTransverter(date: Date): String? {
        val df = SimpleDateFormat("yyyy", Locale.CHINA)
        return df.format(date)
    }
    /**
     * 时间转换格式
     */
    fun dateTimeTransverter(date: Date): String? {
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        return df.format(date)
    }
    /**
     * 时间转换格式
     */
    fun dateDateTransverters(date: String): String? {
        val df = SimpleDateFormat("yyyy-MM-dd")
        val dates = df.parse(date, ParsePosition(0))
        val dfs = SimpleDateFormat("yyyy", Locale.CHINA)

        return dfs.format(dates)
    }
    /**
     * 时间转换格式
     */
    fun nyrToNyr(date: String): String? {
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Turns "yyyy-MM-dd HH:mm:ss" text into "yyyy-MM-dd HH:mm", dropping the seconds.
        val dates = df.parse(date, ParsePosition(0))
        val dfs = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

        return dfs.format(dates)
    }
    /**
     * 时间转换格式
     */
    fun textDateToDate(s: String): Date {
        // The string must hold epoch milliseconds; non-numeric text throws NumberFormatException.
        val times = java.lang.Long.parseLong(s)
        return Date(times)
    }
    /**
     * 时间转换格式
     */
    fun strToHm(s: String): Long {
        val df = SimpleDateFormat("yyyy-MM-dd")
        val dates = df.parse(s, ParsePosition(0))
        // Unparseable input leaves dates null, so reading time throws.
        return dates.time
    }

    fun strDateToHm(s: String): Long {
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val dates = df.parse(s, ParsePosition(0))
        return dates.time
    }


    /**
     * 时间转换格式
     */
    fun textDateTransverter(date: String): Date {
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return df.parse(date, ParsePosition(0))
    }
    /**
     * 随机生成验证码
     */
    fun getCheckCode(): String {
        var checkCodeNew = ""
        val length = 4
        val random = SecureRandom()
        for (i in 0 until length) {
            // Indices 0 to 34 cover the whole 35-character string, so each of the four characters
            // is drawn uniformly from it.
            checkCodeNew += "QWERTYUIOPASDFGJKLZXCVBNM1234567890"[random.nextInt(35)]
        }
        return checkCodeNew
    }
    /**
     * 格式化时间（将毫秒数转化为HH:mm:ss）
     */
    fun formatTime(millisecond: Long): String {
        val time = millisecond / 1000
        val hour = (time / 60 / 60).toInt()
        // Example: 3,725,000 ms gives time 3725, hour 1, minute (3,725,000 - 3,600,000) / 60,000 =
        // 2 and second 5, so "01:02:05"; an hour value of 100 or more prints all its digits.
        val minute = ((millisecond - hour * 60 * 60 * 1000) / 1000 / 60).toInt()
        val second = (time % 60).toInt()
        return (if (hour < 10) "0$hour" else "" + hour) + ":" + (if (minute < 10)
            "0$minute"
        else
            "" + minute) + ":" + if (second < 10) "0$second" else "" + second
    }

    fun strTransverterDate(date: String): Date {
        val df = SimpleDateFormat("yyyy-MM-dd")
        return df.parse(date, ParsePosition(0))
    }
    /**
     * 根据生日得到年龄的方法
     *
     * @param birthDay:生日的Date
     * @return 返回相差的年份，如果那个还没过，则减一
     */
    fun getAge(birthDay: Date): Int {
        // The current fields are read before cal.time is overwritten with the birthday, so one
        // Calendar serves both.
        val cal = Calendar.getInstance()
        // 当前年月日
        val yearNow = cal.get(Calendar.YEAR)
        val monthNow = cal.get(Calendar.MONTH)
        val dayNow = cal.get(Calendar.DAY_OF_MONTH)
        // 生日
        cal.time = birthDay
        val yearBirth = cal.get(Calendar.YEAR)
        val monthBirth = cal.get(Calendar.MONTH)
        val dayBirth = cal.get(Calendar.DAY_OF_MONTH)
        // 计算年龄
        var age = yearNow - yearBirth
        // 当前日期在生日之前，年龄减一
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayNow < dayBirth)
                    age--
            } else
                age--
        }
        return age
    }

    /**
     * 识别身份证（15、18位）生日，年龄，性别
     * @param certificateNo 身份证明号码
     * @return 包含生日、年龄、性别的Map
     */
    fun getBirAgeSex(certificateNo: String): Map<String, String> {
        var birthday = ""
        var age = ""
        var sex = ""
        val year = Calendar.getInstance().get(Calendar.YEAR) //获取当前年份
        var flag = true
        val strs = certificateNo.toCharArray() //将字符串转成char数组
        // Checks all 15 characters, or only the first 17 of 18 so the last may be a non-digit
        // check character. A non-digit returns an empty map at the next iteration; one in the last
        // checked position leaves flag false and skips both branches below.
        if (strs.size == 15) { // 若为15位身份证，则进行数字判断
            var `val`: Char //判断是否为数字
            var i = 0
            while (i < strs.size) {
                if (!flag)
                    return HashMap()
                `val` = strs[i]
                flag = Character.isDigit(`val`)
                i++
            }
        } else if (strs.size == 18) {// 若为18位身份证，则对前17位进行数字判断
            for (i in 0 until strs.size - 1) {
                if (!flag)
                    return HashMap()
                val `val` = strs[i]
                flag = Character.isDigit(`val`)
            }
        }
        // Other lengths, or a failed digit check, fall through both branches and return the three
        // keys with empty values.
        if (flag && certificateNo.length == 15) { //判断为15位身份证
            //截取出表示出生年份的字符串
            var year_Str = certificateNo.substring(6, 8)
            var month = certificateNo.substring(8, 10) //截取表示月份的字符串
            var day = certificateNo.substring(10, 12)//截取表示日期的字符串
            // A 15-digit number holds a two-digit year at 6..7, always prefixed with "19", then
            // the month at 8..9 and the day at 10..11.
            birthday = "19" + year_Str + "-" + month + "-" + day
            //截取代表性别的字符串并转为int类型
            val sexNum = certificateNo.substring(certificateNo.length - 3, certificateNo.length)
            //截取年龄字符串转为int类型
            year_Str = "19" + year_Str
            // The parity of the last three digits picks the value: even gives 女, odd gives 男.
            sex = if (Integer.parseInt(sexNum) % 2 == 0) "女" else "男"
            // Age here is only the difference in years, without getAge's month and day adjustment.
            age = "" + (year - Integer.parseInt(year_Str))
        } else if (flag && certificateNo.length == 18) { //判断为18位身份证
            //截取表示出生年份的字符串并转成int类型
            var year_Str = certificateNo.substring(6, 10)
            val month = certificateNo.substring(10, 12)  //截取表示月份的字符串
            val day = certificateNo.substring(12, 14) //截取表示日期的字符串
            birthday = "$year_Str-$month-$day"
            // The three digits before the final check character decide the sex by parity; e.g. a
            // number ending in 123X yields "123", which is odd, so 男.
            val sexNum = certificateNo.substring(certificateNo.length - 4, certificateNo.length - 1)
            sex = if (Integer.parseInt(sexNum) % 2 == 0) "女" else "男"
            age = "" + (year - Integer.parseInt(year_Str))
        }
        val map = HashMap<String, String>()
        map["birthday"] = birthday
        map["age"] = age
        map["sexCode"] = sex
        return map
    }
}
