package net.jalvovia.client;

import j7.m_2;
import j7.n_2;

final class QueryParamFormatter extends n_2 implements i7.l_2 {

    public static final QueryParamFormatter INSTANCE = new QueryParamFormatter();

    QueryParamFormatter() {
        super(1);
    }

    @Override
    public Object I(Object obj) {
        return formatParam((w6.l_2) obj);
    }

    /**
     * Key and value are encoded separately, so an "=" or "&" inside either is escaped and cannot
     * split the pair.
     */
    public final CharSequence formatParam(w6.l_2<String, String> it) {
        m_2.e(it, "it");
        UrlEncoder encoder = UrlEncoder.INSTANCE;
        String encodedKey = encoder.encode(it.c());
        String encodedValue = encoder.encode(it.d());
        return encodedKey + "=" + encodedValue;
    }
}
