/*
 * Type-level marker annotation flagged as Hilt root input; retention defaults to CLASS.
 */
package app.hilt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@dagger.hilt.GeneratesRootInput
public @interface ComponentMarker {}
