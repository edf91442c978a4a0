package app.home3

/**
 * File-private suspend extension, callable only from coroutines within this file.
 */
private suspend fun HomeViewModel.loadMoviesTv() = moviesTvRepository.getAll()
