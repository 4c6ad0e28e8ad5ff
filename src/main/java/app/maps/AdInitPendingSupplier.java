package app.maps;

import kotlin.jvm.functions.Function0;

public final class AdInitPendingSupplier implements Function0 {

    public AdInitPendingSupplier() {
    }

    @Override
    public final Object invoke() {
        return MapLocationHelper.isAdInitPending();
    }

}
