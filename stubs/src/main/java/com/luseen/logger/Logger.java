// Stand-in for luseen Logger com.luseen.logger.Logger: Builder().build() stores the global logging
// settings (loggable, level, tag, Kotlin call-site mode).
package com.luseen.logger;

public final class Logger {
    private static boolean sLoggable;
    private static LogType sLogType = LogType.ERROR;
    private static String sTag = "Logger";
    private static boolean sIsKotlin;

    private Logger() {
    }

    public static final class Builder {
        private boolean mLoggable;
        private LogType mLogType = LogType.ERROR;
        private String mTag = "Logger";
        private boolean mIsKotlin;

        public Builder isLoggable(boolean loggable) {
            mLoggable = loggable;
            return this;
        }

        public Builder logType(LogType logType) {
            mLogType = logType;
            return this;
        }

        public Builder tag(String tag) {
            mTag = tag;
            return this;
        }

        public Builder setIsKotlin(boolean isKotlin) {
            mIsKotlin = isKotlin;
            return this;
        }

        public void build() {
            sLoggable = mLoggable;
            sLogType = mLogType;
            sTag = mTag;
            sIsKotlin = mIsKotlin;
        }
    }
}
