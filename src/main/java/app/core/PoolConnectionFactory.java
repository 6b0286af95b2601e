/*
 * Connection factory taking a pool, an address and a user: each call builds a new PoolConnection
 * from these plus the shared config and listener, wraps it, and returns a ConnectionHandle tied to
 * the same config.
 */
package app.core;

public final class PoolConnectionFactory implements TernaryFunction {
   public final TaggedCallback listener;

   public final ClientConfig config;

   public PoolConnectionFactory(ClientConfig config, TaggedCallback listener) {
      this.config = config;
      this.listener = listener;
   }

   @Override
   public final Object create(Object pool, Object address, Object user) {
      ConnectionPool connectionPool = (ConnectionPool) pool;
      Address target = (Address) address;
      UserContext userContext = (UserContext) user;
      // All three arguments are checked before any object is built.
      Preconditions.checkParameterNotNull(connectionPool, "pool");
      Preconditions.checkParameterNotNull(target, "address");
      Preconditions.checkParameterNotNull(userContext, "user");
      return new ConnectionHandle(new TypedWrapper(19, new PoolConnection(this.config, connectionPool, 10000, 10000, 10000, 10000, true, true, target, this.listener, userContext)), this.config);
   }
}
