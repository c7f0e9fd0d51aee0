package net.jalvovia.client;

import j7.n_2;

import y7.x_2;

final class DefaultCallFactory extends n_2<y7.e_2.a_2> implements i7.a_2<y7.e_2.a_2> {

    public static final DefaultCallFactory INSTANCE = new DefaultCallFactory();

    DefaultCallFactory() {
        super(0);
    }

    /**
     * Supplies the default factory that HttpClientBuilder wraps via toCallFactory.
     */
    @Override
    public final y7.e_2.a_2 p() {
        return new x_2.a_2().b();
    }
}
