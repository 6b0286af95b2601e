/*
 * Exposes config, scope, clock and activity state, plus candidate and target tests.
 */
package app.core;

public interface StateHolder {
   Config getConfig();

   Address getScope();

   Clock getClock();

   boolean isActive();

   boolean matches(Candidate candidate);

   boolean accepts(Target target);
}
