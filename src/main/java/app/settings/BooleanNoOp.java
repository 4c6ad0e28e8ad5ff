/*
 * Kotlin Function1 implementation that returns Unit.INSTANCE whatever it receives.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Callback that ignores its boolean argument
public final class BooleanNoOp implements Function1<Boolean, Unit> {
    public BooleanNoOp() {}

    @Override
    public final Unit invoke(final Boolean unused) {
        return Unit.INSTANCE;
    }

    /**
     * Behaves exactly like the no-argument constructor.
     */
    public BooleanNoOp(final int unused) {}
}
