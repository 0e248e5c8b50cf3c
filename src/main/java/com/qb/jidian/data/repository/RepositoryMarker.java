package com.qb.jidian.data.repository;

/**
 * Marks the model side of each contract; every repository forwards to ApiService.
 */
public interface RepositoryMarker {
}
