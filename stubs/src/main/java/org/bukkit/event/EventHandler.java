// Stand-in for the Bukkit API: marks a listener method that gets the event of its one parameter's type.
package org.bukkit.event;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {
  /** Skips events already cancelled; the login and join events here cannot be cancelled. */
  boolean ignoreCancelled() default false;
}
