/*
 * Unchecked exception that holds the missing dependency and builds its message from it as "Missing
 * " plus its string form.
 */
package app.core;

public final class MissingDependencyException extends UnsupportedOperationException {

	public final DependencyInfo dependency;

	public MissingDependencyException(DependencyInfo dependency) {
		this.dependency = dependency;
	}

	@Override
	public final String getMessage() {
		return "Missing ".concat(String.valueOf(dependency));
	}

}
