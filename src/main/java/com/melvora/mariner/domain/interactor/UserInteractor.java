package com.melvora.mariner.domain.interactor;

import com.melvora.mariner.di.scope.PerActivity;
import com.melvora.mariner.domain.entity.Shot;
import com.melvora.mariner.domain.entity.User;
import com.melvora.mariner.domain.repository.UserRepository;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * The signed-in user and the stored key/value settings. Written in Java so that Kotlin callers can
 * use both {@code user} and {@code getUser()}.
 */
@PerActivity
public class UserInteractor {

    private final UserRepository repository;

    @Inject
    public UserInteractor(UserRepository repository) {
        this.repository = repository;
    }

    /**
     * The user stored in preferences; an empty User when nobody is signed in.
     */
    public User getUser() {
        return repository.getUserByPreferences();
    }

    /**
     * Exchanges an OAuth code for a token, saves it, then loads, saves and signs in the user.
     */
    public Flowable<User> getUser(String authCode) {
        return repository.getToken(authCode)
                .concatMap(tokenResponse -> {
                    repository.saveToken(tokenResponse.getToken());
                    return repository.getUser();
                })
                .doOnNext(user -> {
                    repository.saveUser(user);
                    repository.logIn();
                });
    }

    /**
     * The stored user, emitted once; no network call.
     */
    public Flowable<User> getAuthenticatedUser() {
        return Flowable.just(repository.getUserByPreferences());
    }

    public String getString(String key) {
        return repository.getString(key);
    }

    public void saveString(String key, String value) {
        repository.saveString(key, value);
    }

    public void saveUser(User user) {
        repository.saveUser(user);
    }

    public void logIn() {
        repository.logIn();
    }

    /**
     * Clears the stored user, the login flag and the token.
     */
    public void logOut() {
        repository.clearLoginData();
    }

    public boolean isUserLoggedIn() {
        return repository.isUserLoggedIn();
    }

    public Single<List<Shot>> getFollowing(int count) {
        return repository.getFollowing(count);
    }

    public void clearCache() {
        repository.clearCache();
    }
}
