/*
 * Stores each key as the UTF-8 bytes of its toString() and reads keys back as Strings, so any key
 * type ends up as plain text.
 */
package cn.rallelin.tool.redis.template.serializer;

import java.nio.charset.StandardCharsets;

import org.springframework.data.redis.serializer.RedisSerializer;

public class KeySerializer<T> implements RedisSerializer<T> {
    @Override
    public byte[] serialize(T key) {
        return key == null ? null : key.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public T deserialize(byte[] bytes) {
        // The result is a String cast to T, whatever key type was written.
        return (T) RedisSerializer.string().deserialize(bytes);
    }
}
