// Stand-in for the host platform's connect-info model: a connection's pool settings.
package com.valmeto.metadata.common.connectinfo;

public class ConnectionPoolAttributes {

	private final boolean usePool;
	private final int poolSize;
	private final int maxIdelTime;
	private final int minConnections;

	public ConnectionPoolAttributes(boolean usePool, int poolSize, int maxIdelTime, int minConnections) {
		this.usePool = usePool;
		this.poolSize = poolSize;
		this.maxIdelTime = maxIdelTime;
		this.minConnections = minConnections;
	}

	public boolean isUsePool() {
		return usePool;
	}

	public int getPoolSize() {
		return poolSize;
	}

	public int getMaxIdelTime() {
		return maxIdelTime;
	}

	public int getMinConnections() {
		return minConnections;
	}
}
