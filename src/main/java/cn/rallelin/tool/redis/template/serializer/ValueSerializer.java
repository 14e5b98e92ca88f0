/*
 * Stores values as JSON with their class recorded in the JSON, so each read returns the class that
 * was written; both methods hand off to one shared Jackson serializer.
 */
package cn.rallelin.tool.redis.template.serializer;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectMapper.DefaultTyping;
import com.fasterxml.jackson.databind.jsontype.impl.LaissezFaireSubTypeValidator;

import org.springframework.data.redis.serializer.GenericJackson2JsonRedisSerializer;
import org.springframework.data.redis.serializer.RedisSerializer;

public class ValueSerializer<T> implements RedisSerializer<T> {
    // Typing every value, finals too, keeps a Long a Long when it reads back.
    private final RedisSerializer<Object> json = new GenericJackson2JsonRedisSerializer(new ObjectMapper()
            .activateDefaultTyping(LaissezFaireSubTypeValidator.instance, DefaultTyping.EVERYTHING));

    @Override
    public byte[] serialize(T value) {
        return json.serialize(value);
    }

    @Override
    public T deserialize(byte[] bytes) {
        // Reading to Object lets the recorded type choose the class, so 5L stays a Long; the cast
        // to T is unchecked.
        return (T) json.deserialize(bytes);
    }
}
