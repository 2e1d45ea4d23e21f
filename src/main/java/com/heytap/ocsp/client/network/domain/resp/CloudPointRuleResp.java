/*
 * Groups rule text in two languages, with an int type, inside the nested PointExchangeRule. The
 * outer class holds no fields of its own, so an instance of it carries no data and it serves only
 * as the enclosing name.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class CloudPointRuleResp implements Serializable {
    private static final long serialVersionUID = 1L;


    public static class PointExchangeRule implements Serializable {
        private static final long serialVersionUID = 1L;

        private String ruleEn;
        private String ruleZh;
        /**
         * An int with no codes defined here; it reads 0 when never set.
         */
        private int type;

        public String getRuleEn() {
            return ruleEn;
        }

        public void setRuleEn(String ruleEn) {
            this.ruleEn = ruleEn;
        }

        public String getRuleZh() {
            return ruleZh;
        }

        public void setRuleZh(String ruleZh) {
            this.ruleZh = ruleZh;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
