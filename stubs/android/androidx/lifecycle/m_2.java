// Stand-in for the AndroidX lifecycle states (Lifecycle.State), in their order.
package androidx.lifecycle;

public enum m_2 {
	DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
}
