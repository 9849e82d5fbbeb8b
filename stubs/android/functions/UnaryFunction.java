// Stand-in for the Kotlin one-argument function type (Function1).
package functions;

public interface UnaryFunction {
	Object apply (Object argument);
}
