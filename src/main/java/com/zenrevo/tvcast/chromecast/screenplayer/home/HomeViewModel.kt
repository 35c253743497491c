/*
 * Holds the home screen's suggestion lists. Each getter launches a coroutine in viewModelScope,
 * queries the device through FileOperations and posts at most the first five items, or an empty
 * list, to its LiveData. Image suggestions are therefore the five newest images, and video
 * suggestions are the first five videos by path.
 */
package com.zenrevo.tvcast.chromecast.screenplayer.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrevo.tvcast.chromecast.screenplayer.model.Media
import kotlinx.coroutines.launch

class HomeViewModel (application: Application) : AndroidViewModel(application) {

    /**
     * Values are set with postValue from the coroutine. Each call replaces the whole list, and
     * pending queries are cancelled when the view model is cleared.
     */
    val imageList = MutableLiveData<List<Media>>()
    val videoList = MutableLiveData<List<Media>>()

    fun getSuggestImage(){
        viewModelScope.launch {
            val context = getApplication<Application>().applicationContext
            val imagesOnDevice = FileOperations.queryImagesOnDevice(context)
            if (imagesOnDevice.isNotEmpty()) {
                imageList.postValue(imagesOnDevice.take(5))
            } else {
                imageList.postValue(arrayListOf())
            }
        }
    }

    fun getSuggestVideo(){
        viewModelScope.launch {
            val context = getApplication<Application>().applicationContext
            val videosOnDevice = FileOperations.queryVideosOnDevice(context)
            if (videosOnDevice.isNotEmpty()) {
                videoList.postValue(videosOnDevice.take(5))
            } else {
                videoList.postValue(arrayListOf())
            }
        }
    }
}
