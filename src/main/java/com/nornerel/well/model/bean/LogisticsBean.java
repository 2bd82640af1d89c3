/*
 * Tracking reply with a state, a reason and a list of trace points. The default Gson matches names
 * case-sensitively, so renaming these fields to lowerCamel would leave every one of them null.
 */
package com.nornerel.well.model.bean;

import java.util.List;

/**
 * 物流轨迹 (快递鸟格式, 键名首字母大写)
 */
public class LogisticsBean {
    private String State;
    private String Reason;
    private List<TracesBean> Traces;

    public String getState() {
        return State;
    }

    public String getReason() {
        return Reason;
    }

    public List<TracesBean> getTraces() {
        return Traces;
    }

    public static class TracesBean {
        private String AcceptTime;
        private String AcceptStation;

        public String getAcceptTime() {
            return AcceptTime;
        }

        public String getAcceptStation() {
            return AcceptStation;
        }
    }
}
