/*
 * Serializable marker type with no fields, so instances carry no data.
 */
package com.heytap.ocsp.client.network.domain.vo;

import java.io.Serializable;

public class ArticleCategoryVo implements Serializable {
    private static final long serialVersionUID = 1L;

}
