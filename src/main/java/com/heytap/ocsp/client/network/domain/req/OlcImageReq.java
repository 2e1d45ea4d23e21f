/*
 * Pairs a file name with a nested bean of seven string header values. The outer class holds only a
 * reference to that bean, so a caller creates and attaches a HeadersMapBean before filling it, and
 * getHeadersMap returns null until then. The nested accessors store values as given, with no
 * encoding or checks.
 */
package com.heytap.ocsp.client.network.domain.req;

import java.io.Serializable;

public class OlcImageReq implements Serializable {
    private static final long serialVersionUID = 1L;

    private String filename;
    /**
     * Held by reference, so changes made to the bean after setHeadersMap are visible through this
     * request.
     */
    private OlcImageReq.HeadersMapBean headersMap;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public OlcImageReq.HeadersMapBean getHeadersMap() {
        return headersMap;
    }

    public void setHeadersMap(OlcImageReq.HeadersMapBean headersMap) {
        this.headersMap = headersMap;
    }

    /**
     * Static and Serializable, so it can be built alone and also serialized as part of the outer
     * request; a non-serializable type here would make default serialization of the outer object
     * fail.
     */
    public static class HeadersMapBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Each field name is used as it stands. Under default Java serialization, a renamed field
         * loses its value when older serialized data is read.
         */
        private String ocloudostoragevipsignature;
        private String ocloudstoragevipappId;
        private String ocloudstoragevipfileId;
        private String ocloudstoragevipkey;
        private String ocloudstoragevipsdkVersion;
        private String ocloudstorageviptimestamp;
        private String ocloudstorageviptoken;

        public String getOcloudostoragevipsignature() {
            return ocloudostoragevipsignature;
        }

        public void setOcloudostoragevipsignature(String ocloudostoragevipsignature) {
            this.ocloudostoragevipsignature = ocloudostoragevipsignature;
        }

        public String getOcloudstoragevipappId() {
            return ocloudstoragevipappId;
        }

        public void setOcloudstoragevipappId(String ocloudstoragevipappId) {
            this.ocloudstoragevipappId = ocloudstoragevipappId;
        }

        public String getOcloudstoragevipfileId() {
            return ocloudstoragevipfileId;
        }

        public void setOcloudstoragevipfileId(String ocloudstoragevipfileId) {
            this.ocloudstoragevipfileId = ocloudstoragevipfileId;
        }

        public String getOcloudstoragevipkey() {
            return ocloudstoragevipkey;
        }

        public void setOcloudstoragevipkey(String ocloudstoragevipkey) {
            this.ocloudstoragevipkey = ocloudstoragevipkey;
        }

        public String getOcloudstoragevipsdkVersion() {
            return ocloudstoragevipsdkVersion;
        }

        public void setOcloudstoragevipsdkVersion(String ocloudstoragevipsdkVersion) {
            this.ocloudstoragevipsdkVersion = ocloudstoragevipsdkVersion;
        }

        public String getOcloudstorageviptimestamp() {
            return ocloudstorageviptimestamp;
        }

        public void setOcloudstorageviptimestamp(String ocloudstorageviptimestamp) {
            this.ocloudstorageviptimestamp = ocloudstorageviptimestamp;
        }

        public String getOcloudstorageviptoken() {
            return ocloudstorageviptoken;
        }

        public void setOcloudstorageviptoken(String ocloudstorageviptoken) {
            this.ocloudstorageviptoken = ocloudstorageviptoken;
        }
    }
}
