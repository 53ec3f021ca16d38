// Stand-in for luseen Logger com.luseen.logger.LogType: the log level given to Logger.Builder.
package com.luseen.logger;

public enum LogType {
    ERROR
}
