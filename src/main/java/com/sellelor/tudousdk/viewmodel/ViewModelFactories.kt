package com.sellelor.tudousdk.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.sellelor.tudousdk.repository.SessionRepository
import com.sellelor.tudousdk.repository.TaskRepository
import com.sellelor.tudousdk.repository.TaskTrackRepository
import com.sellelor.tudousdk.ui.folderList.FolderListViewModel
import com.sellelor.tudousdk.ui.folderList.FolderSelectListViewModel
import com.sellelor.tudousdk.ui.folderList.TaskExecutorListViewModel
import com.sellelor.tudousdk.ui.login.LoginViewModel
import com.sellelor.tudousdk.ui.notification.NotificationViewModel
import com.sellelor.tudousdk.ui.searchTask.SearchTaskViewModel
import com.sellelor.tudousdk.ui.taskCreate.TaskCreateViewModel
import com.sellelor.tudousdk.ui.taskDetail.TaskDetailViewModel
import com.sellelor.tudousdk.ui.taskList.ExpireTaskListViewModel
import com.sellelor.tudousdk.ui.taskList.TaskListViewModel
import com.sellelor.tudousdk.ui.taskTrackDetail.TaskTrackDetailViewModel
import com.sellelor.tudousdk.ui.taskTrackList.TaskTrackListViewModel

/*
 * The screens' ViewModel factories, each handing its ViewModel the repository it reads (made by Injector).
 */

@Suppress("UNCHECKED_CAST")
class LoginViewModelFactory(private val sessionRepository: SessionRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LoginViewModel(sessionRepository) as T
}

@Suppress("UNCHECKED_CAST")
class TaskExecutorListViewModelFactory(private val taskRepository: TaskRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TaskExecutorListViewModel(taskRepository) as T
}

@Suppress("UNCHECKED_CAST")
class FolderSelectListViewModelFactory(private val taskRepository: TaskRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FolderSelectListViewModel(taskRepository) as T
}

@Suppress("UNCHECKED_CAST")
class ExpireTaskListViewModelFactory(private val taskRepository: TaskRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ExpireTaskListViewModel(taskRepository) as T
}

@Suppress("UNCHECKED_CAST")
class TaskCreateViewModelFactory(private val taskRepository: TaskRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TaskCreateViewModel(taskRepository) as T
}

@Suppress("UNCHECKED_CAST")
class TaskDetailViewModelFactory(private val taskRepository: TaskRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TaskDetailViewModel(taskRepository) as T
}

@Suppress("UNCHECKED_CAST")
class TaskListViewModelFactory(private val taskRepository: TaskRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TaskListViewModel(taskRepository) as T
}

@Suppress("UNCHECKED_CAST")
class SearchTaskViewModelFactory(private val taskRepository: TaskRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SearchTaskViewModel(taskRepository) as T
}

@Suppress("UNCHECKED_CAST")
class TaskTrackDetailViewModelFactory(private val repository: TaskTrackRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TaskTrackDetailViewModel(repository) as T
}

@Suppress("UNCHECKED_CAST")
class TaskTrackListViewModelFactory(private val repository: TaskTrackRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TaskTrackListViewModel(repository) as T
}

@Suppress("UNCHECKED_CAST")
class NotificationViewModelFactory(private val taskRepository: TaskRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = NotificationViewModel(taskRepository) as T
}

@Suppress("UNCHECKED_CAST")
class FolderListViewModelFactory(private val taskRepository: TaskRepository) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FolderListViewModel(taskRepository) as T
}
