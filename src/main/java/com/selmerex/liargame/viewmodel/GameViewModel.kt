/*
 * Holds one round's setup and turn order: a player count, a category whose keyword is collected
 * from the repository into a state flow, and a randomly chosen liar index. The screen moves
 * through turns with nextPlayer, and each change of the turn index makes getDisplayKeyword emit
 * either the keyword or a fixed liar message.
 */
package com.selmerex.liargame.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.selmerex.liargame.repository.KeywordRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class GameViewModel(private val keywordRepository: KeywordRepository) : ViewModel() {

    private val _peopleCount: MutableLiveData<Int> = MutableLiveData(4)
    private val _categoryId: MutableLiveData<Int> = MutableLiveData()
    private val _keyword = MutableStateFlow("")

    private val _liarIndex: MutableLiveData<Int> = MutableLiveData()
    private val _gameIndex = MutableLiveData<Int>()

    val peopleCount: LiveData<Int> get() = _peopleCount
    val categoryId: LiveData<Int> get() = _categoryId
    val gameIndex: LiveData<Int> get() = _gameIndex

    // The liar player sees a hint message instead of the keyword
    private val displayKeyword: LiveData<String> = _gameIndex.switchMap { currentIndex ->
        liveData {
            // The keyword is read once per index change, so a later keyword update shows only
            // after the next turn; while no liar index is set, every player sees the keyword.
            if (currentIndex == _liarIndex.value) {
                emit("\ub2f9\uc2e0\uc740 \ub77c\uc774\uc5b4 \uc785\ub2c8\ub2e4.\n\uc815\ub2f5\uc744 \ub9de\ucdb0\ubcf4\uc138\uc694.")
            } else {
                emit(_keyword.value)
            }
        }
    }

    init {
        // postValue applies 0 later on the main thread, so gameIndex can still be null right after
        // construction.
        setGameIndex(0)
    }

    fun getDisplayKeyword(): LiveData<String> {
        return displayKeyword
    }

    fun setGameIndex(index: Int) {
        _gameIndex.postValue(index)
    }

    fun nextPlayer(): Boolean {
        val currentIndex = _gameIndex.value ?: 0
        val totalPlayers = _peopleCount.value ?: 4

        // Returns whether the new index is still a player: with 4 players, index 3 becomes 4 and
        // returns false.
        _gameIndex.value = currentIndex + 1
        return currentIndex + 1 < totalPlayers
    }

    fun setCategoryId(categoryId: Int) {
        _categoryId.value = categoryId

        viewModelScope.launch {
            keywordRepository.getKeyword(categoryId).collect {
                _keyword.value = it
            }
        }
    }

    fun setPeopleCount(count: Int) {
        _peopleCount.value = count
        // Only this setter picks a liar, from 0 to count-1; count must be at least 1, since
        // random() on an empty range throws.
        _liarIndex.value = (0 until count).random()
    }

    fun plusPeopleCount() {
        _peopleCount.value = (_peopleCount.value ?: 4) + 1
    }

    fun minusPeopleCount() {
        val currentCount = _peopleCount.value ?: 4
        // Floors the count at 4: 5 gives 4, and 4, or 3 set through setPeopleCount, also gives 4.
        _peopleCount.value = if (currentCount > 4) currentCount - 1 else 4
    }
}
