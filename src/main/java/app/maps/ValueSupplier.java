package app.maps;

import kotlin.jvm.functions.Function0;

public final class ValueSupplier implements Function0 {

    public ValueSupplier() {
    }

    public ValueSupplier(int num) {
    }

    @Override
    public final Object invoke() {
        return MapLocationHelper.isNotBlocked();
    }

}
