// Stand-in for Minecraft 1.16.5's ActionResult (SRG names): a result with the object it gives back.
package net.minecraft.util;

public class ActionResult<T> {
    private final ActionResultType result;
    private final T object;

    public ActionResult(ActionResultType result, T object) {
        this.result = result;
        this.object = object;
    }


    public static <T> ActionResult<T> func_226248_a_(T object) { return new ActionResult<>(ActionResultType.SUCCESS, object); }
    public static <T> ActionResult<T> func_226249_b_(T object) { return new ActionResult<>(ActionResultType.CONSUME, object); }
    public static <T> ActionResult<T> func_226250_c_(T object) { return new ActionResult<>(ActionResultType.PASS, object); }
    public static <T> ActionResult<T> func_233538_a_(T object, boolean isClientSide) { return isClientSide ? func_226248_a_(object) : func_226249_b_(object); }
}
